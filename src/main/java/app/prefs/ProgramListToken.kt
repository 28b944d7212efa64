/*
 * Supplies the generic List<Program?> type that AppState uses to parse its logged-in program list.
 */
package app.prefs

import com.google.gson.reflect.TypeToken
import com.weldatra.advodroid.model.Program

class ProgramListToken : TypeToken<List<Program?>?>()
