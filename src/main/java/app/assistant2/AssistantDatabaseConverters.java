/*
 * Declares, via getRequiredConverters, that no type converter classes are required.
 */
package app.assistant2;

import java.util.Collections;
import java.util.List;

public abstract class AssistantDatabaseConverters extends BaseDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
