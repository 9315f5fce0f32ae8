package ralnovik.common.blocks.plant;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * Crops and the season each one grows in, shown in item tooltips. The sources name no crop, so
 * the list starts empty.
 */
public class PlantDataHolderCore {
    public static List<PlantDataHolder> PlantDataHolderMap = new ArrayList<>();

    public static class PlantDataHolder {
        /** The seed food item, or null. */
        public Item food;
        /** The crop block, or null. */
        public Block crop;
        /** The season's name, for example "Spring". */
        public String season;

        public PlantDataHolder(Item food, Block crop, String season) {
            this.food = food;
            this.crop = crop;
            this.season = season;
        }
    }
}
