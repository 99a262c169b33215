/*
 * Single-method factory that turns a ComponentBuilder into a Component.
 */
package app.component;

import builder.ComponentBuilder;

public interface ComponentFactory {
    Component createComponent(ComponentBuilder builder);
}
