/*
 * Subclassing TypeToken fixes its type argument, so getType gives Gson the CompensationInfo type;
 * the parent callback is only stored.
 */
package unnamed;

import com.fenrelor.syb.model.CompensationInfo;
import com.google.gson.reflect.TypeToken;

final class CompensationTypeToken extends
    TypeToken<CompensationInfo> {
  final CompensationCallback parent;

  CompensationTypeToken(CompensationCallback compensationCallback) {
    this.parent = compensationCallback;
  }
}
