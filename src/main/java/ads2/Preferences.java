/*
 * Deprecated interface reporting state flags, a last-update date, a tag set and counts.
 */
package ads2;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface Preferences {

    @Deprecated
    boolean isActive();

    @Deprecated
    Date getLastUpdate();

    boolean isRunning();


    Set<String> getTags();

    int getCount();

    @Deprecated
    int getLegacyCount();
}
