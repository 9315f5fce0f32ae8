package ralnovik.common.carts.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A cart carrying a load. The load is a count, sent to each player who starts tracking the cart.
 */
public class EntityCargoCart extends EntityCart {
    private int load;

    public EntityCargoCart(World world) {
        super(world);
    }

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74768_a("Load", load);
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        load = nbt.func_74762_e("Load");
    }
}
