/*
 * An abstract type that adds no members of its own to BaseComponent.
 */
package app.azan.util;

import core.BaseComponent;

public abstract class BaseDialogHandler extends BaseComponent {
}
