// Stand-in for Firebase's component tracing (not served): the factory that wraps a named component.
package com.google.firebase.tracing;

import com.google.firebase.components.Component;

public final class ComponentMonitor$$ExternalSyntheticLambda0 {
    public final String name;
    public final int id;
    public final Component component;

    public ComponentMonitor$$ExternalSyntheticLambda0(String name, int id, Component component) {
        this.name = name;
        this.id = id;
        this.component = component;
    }
}
