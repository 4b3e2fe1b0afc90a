/*
 * Static int arrays, each kept under its own name. The literal arrays are fixed in this file,
 * while STAMP_TAB_ITEM_VIEW refers to the styleable array in the generated R class and so follows
 * the resource definitions.
 */
package app.legacy.observer;

public final class StyleableAttrs {

    /**
     * Entries are positional: reordering an array changes which value sits at each index for every
     * caller that reads it.
     */
    public static final int[]
            chatViewAttrs = new int[]{
            2130969638,
            2130969639,
            2130969640,
            2130969641,
            2130969642,
            2130969643,
            2130969644,
            2130969645,
            2130969646,
            2130969647,
            2130969648,
            2130969649},
            chatBubbleAttrs = new int[]{
                    2130968632,
                    2130968633,
                    2130968634,
                    2130968635,
                    2130969662},
    chatAvatarAttrs = new int[]{2130969661},
    chatTextAttrs = new int[]{2130969399, 2130969657, 2130969665},
    chatIconAttrs = new int[]{2130969328, 2130969329},
    chatBorderAttrs = new int[]{2130969108},
    chatShadowAttrs = new int[]{2130969082},
    chatLayoutAttrs = new int[]{2130968661, 2130969218, 2130969600},
    chatBadgeAttrs = new int[]{2130968850};

    /** StampTabItemView: index 0 is the tab icon. */
    public static final int[] STAMP_TAB_ITEM_VIEW = jp.co.bravolix.openrecviewapp.R.styleable.StampTabItemView;
}
