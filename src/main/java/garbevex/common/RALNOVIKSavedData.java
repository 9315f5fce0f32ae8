package garbevex.common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.DimensionManager;

/**
 * Data kept per key and saved as <save root>/ralnovik/<folder>/<name>.dat, in the pattern of
 * GARBEVEXServerData. On the client (no save root), or without a key, instances only live in the
 * cache.
 */
public abstract class RALNOVIKSavedData<K> {

	/**
	 * The cache of one data class: of(key) loads on first use, and every cached instance ticks at
	 * the end of each server tick.
	 */
	public static final class Store<K, D extends RALNOVIKSavedData<K>> {
		private final Map<K, D> cache = new HashMap<K, D>();
		private final Function<K, D> factory;

		public Store(Function<K, D> factory) {
			this.factory = factory;
			FMLCommonHandler.instance().bus().register(this);
		}

		@SubscribeEvent
		public void onServerTick(TickEvent.ServerTickEvent event)
		{
			if (event.phase == TickEvent.Phase.END) {
				for (D data : new ArrayList<D>(cache.values())) {
					data.tick();
				}
			}
		}

		public D of(K key) {
			// First access loads from file. If no file exists, one is written at once with default
			// values.
			return cache.computeIfAbsent(key, k -> {
				D data = factory.apply(k);
				data.readFromFile();
				return data;
			});
		}

		public void saveAll(){
			for (D data : new ArrayList<D>(cache.values())) {
				data.writeToFile();
			}
		}

		public void quit(){
			// Saving must come before clear, or unsaved instances are dropped.
			saveAll();
			cache.clear();
		}
	}

	public final K parent;
	private final String folder;
	private int ticksSinceSave = 1;

	protected RALNOVIKSavedData(K parent, String folder){
		this.parent = parent;
		this.folder = folder;
	}

	/** The file name, without ".dat". */
	protected abstract String fileName();

	public abstract void writeToNBT(NBTTagCompound nbt);

	public abstract void readFromNBT(NBTTagCompound nbt);

	/**
	 * The save file, or null when there is no save root or no key.
	 */
	public File file(){
		File save = DimensionManager.getCurrentSaveRootDirectory();
		if(this.parent == null || save == null) return null;
		File dir = new File(new File(save, "ralnovik"), this.folder);
		if(!dir.exists()) dir.mkdirs();
		return new File(dir, fileName() + ".dat");
	}

	public void readFromFile(){
		File file = file();
		if(file == null) return;
		if(file.exists()){
			try{
				FileInputStream in = new FileInputStream(file);
				try{
					this.readFromNBT(CompressedStreamTools.func_74796_a(in));
				}finally{in.close();}
				// An unreadable file is moved aside, so that a later save does not overwrite it.
			}catch(Exception e){e.printStackTrace(); file.renameTo(new File(file.getPath() + ".corrupt"));}
		}else writeToFile();
	}

	public void writeToFile(){
		File file = file();
		if(file == null) return;
		NBTTagCompound nbt = new NBTTagCompound();
		this.writeToNBT(nbt);
		try{
			FileOutputStream out = new FileOutputStream(file);
			try{CompressedStreamTools.func_74799_a(nbt, out);}
			finally{out.close();}
		}catch(Exception e){e.printStackTrace();}
	}

	/**
	 * Saves when the counter reaches 0. It starts at 1, jumps to -40 after 72000 ticks, and saves
	 * 40 ticks later, so about hourly. markDirty shortens this to 40 ticks.
	 */
	public final void tick(){
		if(this.ticksSinceSave == 0){
			writeToFile();
		}
		this.ticksSinceSave++;
		if(this.ticksSinceSave > 3600 * 20){
			this.ticksSinceSave = -40;
		}
	}

	public void markDirty(){
		// A save already pending (counter 0 or below) keeps its schedule.
		if(this.ticksSinceSave > 0) this.ticksSinceSave = -40;
	}
}
