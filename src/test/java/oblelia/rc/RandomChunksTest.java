/*
 * Checks the mod's wiring and its world-creation flow. The first tests cover the registered codec,
 * the structure manager accessor, the preset's dimensions, the lang keys and a codec round trip.
 * The others drive the create-world screens through the helpers. open shows a fresh create-world
 * screen for this preset. customize opens the preset's edit screen over the current context.
 * widget finds a control by its message, and generator reads a dimension's generator back from the
 * context. otherPreset gives a preset that is not this mod's, so each screen behaviour can be
 * shown to apply to this preset only.
 */
package oblelia.rc;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;

import oblelia.rc.client.RandomChunksPresetScreen;
import oblelia.rc.mixin.StructureManagerAccessor;
import oblelia.rc.worldgen.RandomChunksChunkGenerator;

import java.util.List;
import java.util.Set;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

// Runs under the loader stand-in, which has applied the mixins and called the entrypoints.
class RandomChunksTest {
    /**
     * Message of the Random Nether toggle, used to find that toggle among the screen's widgets.
     */
    private static final class_2561 RANDOM_NETHER = class_2561.method_43471("random-chunks.worldgen.random_nether");
    private final class_310 client = new class_310();

    /**
     * Finds the normal preset whose id path is random_chunks and returns the generator for the
     * given dimension. orElseThrow fails the test if either is absent. GenerationTest uses this
     * too.
     */
    static class_2794 presetGenerator(class_5321<class_5363> dimension) {
        return class_7145.normalPresets().stream().filter(preset -> preset.key().id().path().equals("random_chunks")).findFirst()
                .orElseThrow().comp_349().dimensions().method_45514(dimension).orElseThrow().comp_1013();
    }

    @Test
    void startRegistersTheCodecAndAppliesTheAccessor() {
        assertSame(RandomChunksChunkGenerator.CODEC, class_7923.field_41157.get(class_2960.parse("random-chunks:random_chunks")));
        // Any lambda serves as the level here, since only its identity is checked through the
        // accessor.
        class_1936 level = class_5455::new;
        Object structureManager = new class_5138(level);
        // The cast works only because the mixin made the structure manager implement the accessor,
        // which hands back the level given to the constructor.
        assertSame(level, ((StructureManagerAccessor) structureManager).randomChunks$getLevel());
    }

    @Test
    void thePresetIsOfferedNamedAndDecoded() {
        RandomChunksChunkGenerator overworld = (RandomChunksChunkGenerator) presetGenerator(class_5363.field_25412);
        // Preset defaults: smooth chunks off, cave randomizing on. The nether and the end stay
        // plain noise generators.
        assertFalse(overworld.isSmoothChunks());
        assertTrue(overworld.isRandomizeCaves());
        assertInstanceOf(class_3754.class, presetGenerator(class_5363.field_25413));
        assertInstanceOf(class_3754.class, presetGenerator(class_5363.field_25414));
        for (String key : List.of("generator.random-chunks.random_chunks", "random-chunks.worldgen.title", "random-chunks.worldgen.random_nether",
                "random-chunks.worldgen.random_nether.tooltip", "random-chunks.worldgen.random_end", "random-chunks.worldgen.random_end.tooltip")) {
            // An untranslated key shows as itself, so a difference proves that each key has an
            // en_us entry.
            assertNotEquals(key, class_2561.method_43471(key).getString());
        }
    }

    @Test
    void theCodecKeepsBothFlags() {
        JsonObject json = new JsonObject();
        // Both flags are set opposite to the preset defaults, so decoding can only get them from
        // the JSON.
        RandomChunksChunkGenerator.CODEC.encode(((RandomChunksChunkGenerator) presetGenerator(class_5363.field_25412)).withSmoothChunks(true).withRandomizeCaves(false), json);
        RandomChunksChunkGenerator decoded = RandomChunksChunkGenerator.CODEC.decode(json);
        assertTrue(decoded.isSmoothChunks());
        assertFalse(decoded.isRandomizeCaves());
    }

    private class_525 open(String... features) {
        // Opens a fresh create-world screen with the given enabled feature ids, then returns
        // whatever screen the client now shows.
        class_525.openFresh(client, class_2960.parse("random-chunks:random_chunks"), Set.of(features));
        return (class_525) client.screen;
    }

    private void customize(class_525 createWorld) {
        // Asks the factory that method_48731 gives for an edit screen over the current context,
        // and shows it. A null factory would throw here.
        client.method_1507(createWorld.method_48657().method_48731().createEditScreen(createWorld, createWorld.method_48657().method_48728()));
    }

    private class_339 widget(class_2561 message) {
        // Takes the first widget whose message equals the given one; orElseThrow makes a missing
        // widget fail the test.
        return client.screen.widgets.stream().filter(widget -> widget.message().equals(message)).findFirst().orElseThrow();
    }

    private static class_2794 generator(class_525 createWorld, class_5321<class_5363> key) {
        // Reads from the context the create-world screen currently holds, so it sees whatever the
        // edit screen wrote back.
        return createWorld.method_48657().method_48728().comp_1028().method_45514(key).orElseThrow().comp_1013();
    }

    private static class_6880<class_7145> otherPreset() {
        // A holder to a preset keyed "other" with no value, used as a preset other than this
        // mod's.
        return new class_6880<>(class_5321.method_29179(class_7924.field_41250, class_2960.parse("other")), null);
    }

    @Test
    void customizeOpensTheModScreenForThisPresetOnly() {
        class_525 createWorld = open("minecraft:vanilla");
        customize(createWorld);
        assertInstanceOf(RandomChunksPresetScreen.class, client.screen);
        assertEquals("Random Chunks Settings", client.screen.title().getString());
        assertEquals("Random Nether: false", widget(RANDOM_NETHER).text());
        assertNotNull(widget(class_2561.method_43471("random-chunks.worldgen.random_end")).tooltip());
        // Fails unless a button with message field_24335 exists; the widget itself is not used.
        widget(class_5244.field_24335);
        // The edit-screen factory exists only for this preset; for the other preset it is null.
        assertNull(new class_8100(createWorld.method_48657().method_48728(), otherPreset()).method_48731());
    }

    @Test
    void doneAppliesTheTogglesAndCancelChangesNothing() {
        class_525 createWorld = open("minecraft:vanilla");
        class_2794 baseNether = generator(createWorld, class_5363.field_25413);
        customize(createWorld);
        widget(RANDOM_NETHER).press();
        // Pressing field_24334 applies the toggle and returns to the create-world screen. The
        // nether gets the mod's generator while the end stays a noise generator.
        widget(class_5244.field_24334).press();
        assertSame(createWorld, client.screen);
        assertInstanceOf(RandomChunksChunkGenerator.class, generator(createWorld, class_5363.field_25413));
        assertInstanceOf(class_3754.class, generator(createWorld, class_5363.field_25414));

        customize(createWorld);
        assertEquals("Random Nether: true", widget(RANDOM_NETHER).text());
        widget(RANDOM_NETHER).press();
        widget(class_5244.field_24334).press();
        // Toggling back and applying restores the very generator object that was there before, not
        // an equal copy.
        assertSame(baseNether, generator(createWorld, class_5363.field_25413));

        customize(createWorld);
        widget(RANDOM_NETHER).press();
        // Pressing field_24335 after a toggle leaves the nether generator as it was.
        widget(class_5244.field_24335).press();
        assertSame(baseNether, generator(createWorld, class_5363.field_25413));
    }

    @Test
    void createSkipsTheWarningOnlyForThisPresetWithoutExperimentalFeatures() {
        // method_2736 starts a server at once when only vanilla features are enabled.
        open("minecraft:vanilla").method_2736();
        assertNotNull(client.server);

        // Cleared so that the null checks below show these calls started no server.
        client.server = null;
        open("minecraft:vanilla", "minecraft:trade_rebalance").method_2736();
        assertNull(client.server);
        assertEquals("Experimental Settings Warning", client.screen.title().getString());

        // Same vanilla features but another preset: no server starts, so the skip holds for this
        // preset only.
        class_525 other = new class_525(new class_8100(open("minecraft:vanilla").method_48657().method_48728(), otherPreset()));
        client.method_1507(other);
        other.method_2736();
        assertNull(client.server);
    }
}
