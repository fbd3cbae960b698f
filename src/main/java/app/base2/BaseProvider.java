/*
 * Abstract BaseComponent subclass whose two constructors do nothing; the ConstructorMarker
 * argument is ignored.
 */
package app.base2;

import core.BaseComponent;

import markers.ConstructorMarker;

public abstract class BaseProvider extends BaseComponent {

    public BaseProvider(ConstructorMarker marker) {
    }

    public BaseProvider() {
    }

}
