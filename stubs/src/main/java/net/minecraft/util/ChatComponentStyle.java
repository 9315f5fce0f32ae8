// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

/** Siblings and style shared by the chat component kinds. */
public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> siblings = new ArrayList<>();
    private ChatStyle style;

    @Override
    public IChatComponent func_150257_a(IChatComponent component) {
        // Unlike Minecraft, the added sibling's style gets no parent style.
        siblings.add(component);
        return this;
    }

    @Override
    public List<IChatComponent> func_150253_a() {
        return siblings;
    }

    @Override
    public ChatStyle func_150256_b() {
        if (style == null) {
            style = new ChatStyle();
        }
        return style;
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        this.style = style;
        return this;
    }

    @Override
    public String func_150260_c() {
        StringBuilder s = new StringBuilder(func_150261_e());
        for (IChatComponent sibling : siblings) {
            s.append(sibling.func_150260_c());
        }
        return s.toString();
    }

    @Override
    public String toString() {
        // Minecraft returns a debug form of style and siblings instead.
        return func_150260_c();
    }
}
