/*
 * Empty subclass of BaseFragmentHolder that adds no members of its own.
 */
package app.base;

import core.BaseFragmentHolder;

public class BaseWrapper extends BaseFragmentHolder {
}
