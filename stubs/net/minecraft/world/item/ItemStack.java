// Stand-in for the game's ItemStack: an item and how many make a full stack of it.
package net.minecraft.world.item;

public record ItemStack(String item, int maxStackSize) {

    public boolean isEmpty() {
        // Ignores count, unlike the game.
        return item.equals("minecraft:air");
    }
}
