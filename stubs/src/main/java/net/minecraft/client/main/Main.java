// Stand-in for the game's client start, playing the player too: makes a world and generates chunks.
package net.minecraft.client.main;

import java.util.*;

import net.minecraft.*;

public class Main {
    /**
     * Takes "x,z" pairs as chunk positions, "nether" or "end" as toggles and anything else as the
     * world type id, with four chunks used when no pair is given; the game's main instead reads
     * launcher options such as the user name and game folder.
     */
    public static void main(String[] args) {
        class_2960 worldType = class_2960.parse("random-chunks:random_chunks");
        List<String> toggles = new ArrayList<>();
        List<class_1923> chunks = new ArrayList<>();
        for (String arg : args) {
            String[] xz = arg.split(",");
            if (xz.length == 2) {
                chunks.add(new class_1923(Integer.parseInt(xz[0]), Integer.parseInt(xz[1])));
            } else if (arg.equals("nether") || arg.equals("end")) {
                toggles.add("random-chunks.worldgen.random_" + arg);
            } else {
                worldType = class_2960.parse(arg);
            }
        }
        if (chunks.isEmpty()) {
            chunks = List.of(new class_1923(0, 0), new class_1923(1, 0), new class_1923(0, 1), new class_1923(-1, -1));
        }

        class_310 client = new class_310();
        client.method_1514();
        try {
            class_525.openFresh(client, worldType, Set.of("minecraft:vanilla"));
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
        class_525 createWorld = (class_525) client.screen;
        class_8100 state = createWorld.method_48657();
        System.out.println("World type: " + class_2561.method_43471("generator." + worldType.namespace() + "." + worldType.path()).getString());
        if (state.method_48731() != null) {
            client.method_1507(state.method_48731().createEditScreen(createWorld, state.method_48728()));
            System.out.println("Customize: " + client.screen.title().getString());
            client.screen.widgets.forEach(widget -> System.out.println("  [" + widget.text() + "]"));
            toggles.forEach(toggle -> press(client, class_2561.method_43471(toggle)));
            press(client, class_5244.field_24334);
        }
        state.method_48728().comp_1028().comp_1014().forEach((key, stem) -> System.out.println("  " + key.id() + ": " + stem.comp_1013().getClass().getSimpleName()));

        createWorld.method_2736();
        if (client.server == null) {
            System.out.println("Create: " + client.screen.title().getString());
            return;
        }
        System.out.println("Create: world made");
        for (class_5321<class_5363> key : List.of(class_5363.field_25412, class_5363.field_25413)) {
            class_3218 level = client.server.levels.get(key);
            // The Nether is generated only when Customize made it random.
            if (level == null || key == class_5363.field_25413 && level.generator instanceof class_3754) {
                continue;
            }
            List<class_2791> generated = chunks.stream().map(level::generate).toList();
            Map<Long, Long> saved = seeds(level);
            for (class_2791 chunk : generated) {
                class_1923 pos = chunk.method_12004();
                System.out.println("  " + key.id() + " chunk " + pos + " seed " + saved.get(pos.method_8324()) + " base height " + chunk.heights[0]);
            }
            level.method_17983().reload();
            chunks.forEach(level::generate);
            Map<Long, Long> loaded = seeds(level);
            System.out.println("  Seed store saved with " + saved.size() + " pairs; " + loaded.size() + " pairs came back"
                    + (loaded.equals(saved) ? ", seeds kept" : ", seeds changed"));
        }
    }

    private static void press(class_310 client, class_2561 message) {
        client.screen.widgets.stream().filter(widget -> widget.message().equals(message)).findFirst().orElseThrow().press();
    }

    // The mod's seed store as the level saves it: key and seed pairs.
    private static Map<Long, Long> seeds(class_3218 level) {
        level.method_17983().save();
        long[] data = level.method_17983().folder.get("random_chunks_seeds").method_10565("seeds");
        Map<Long, Long> pairs = new HashMap<>();
        for (int i = 0; i + 1 < data.length; i += 2) {
            pairs.put(data[i], data[i + 1]);
        }
        return pairs;
    }
}
