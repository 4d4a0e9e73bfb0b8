/*
 * Lists three shadow styles: none, an outline, or a background.
 */
package ui.settings;

public enum ShadowStyle {
    SHADOW_NONE,
    SHADOW_OUTLINE,
    SHADOW_BACKGROUND
}
