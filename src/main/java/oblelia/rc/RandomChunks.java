package oblelia.rc;

import oblelia.rc.worldgen.RandomChunksChunkGenerator;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point. The codec id random-chunks:random_chunks must stay equal to the preset key
 * built in both client mixins.
 */
public class RandomChunks implements ModInitializer {
	/**
	 * This is the namespace for every identifier this mod creates, and also the logger name.
	 */
	public static final String MOD_ID = "random-chunks";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Registers the chunk generator codec under this mod's namespace.
		class_2378.method_10230(
			class_7923.field_41157,
			class_2960.method_60655(MOD_ID, "random_chunks"),
			RandomChunksChunkGenerator.CODEC
		);

		LOGGER.info("Random Chunks initialized");
	}
}
