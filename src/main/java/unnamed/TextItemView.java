/*
 * Lets the caption editor push new text into a view.
 */
package unnamed;

/**
 * A view whose text the caption editor sets.
 */
public interface TextItemView {
    void setText(String text);
}
