/*
 * Deprecated subtype of Preferences that adds no members of its own.
 */
package ads2;

@Deprecated
public interface LegacyPreferences extends Preferences {

}
