package mapper

import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData

/**
 * Maps programs to the rows of the `programs` table: keyed by the program identifier (id followed by slug),
 * not signed in to (only setProgramLoggedIn marks a program signed in) and not the current program.
 */
object ProgramMapper {

    @JvmStatic
    fun toProgramData(program: Program): ProgramData =
        ProgramData(
            idSlug = program.identifier,
            id = program.id,
            slug = program.slug,
            program = program,
            logged = false,
            currentProgram = false
        )

    @JvmStatic
    fun toProgramDataList(programs: List<Program>): List<ProgramData> = programs.map { toProgramData(it) }
}
