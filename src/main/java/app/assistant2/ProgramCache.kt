/*
 * Keeps stored program rows in line with fetched programs. saveProgram writes one mapped program
 * and falls back to insertProgram when the insert id is negative. syncPrograms merges a fresh list
 * with the existing rows and writes the result in one bulk insert. It reads getPrograms and
 * loadPrograms(true) before it calls clearStale.
 */
package app.assistant2

import androidx.lifecycle.LiveData
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData
import mapper.ProgramMapper
import io.reactivex.rxjava3.core.Single

abstract class ProgramCache: WriteDao<ProgramData>{
    open fun saveProgram(program: Program){
        val insertId = insert(ProgramMapper.toProgramData(program))
        if (insertId < 0) {
            // The fallback key joins id and slug with no separator, so id "7" and slug "fit" give
            // "7fit".
            insertProgram(program, "${program.id}${program.slug}")
        }
    }


    open fun syncPrograms(programslist: List<Program>){
        val dbPrograms = getPrograms()
        val purged = loadPrograms(true)?.toMutableList()
        val result = mutableListOf<ProgramData>()
        // When the table is empty there is nothing to merge, so the incoming list is mapped
        // straight across.
        if (dbPrograms.isNotEmpty()){
            clearStale()
            programslist.forEach {corePrograms->
                var item = dbPrograms.firstOrNull{
                    // A stored row matches when its idSlug equals the incoming program's
                    // identifier; a match keeps its row and takes the new program.
                    it.idSlug == corePrograms.identifier
                }
                if (item != null) {
                    // A logged row that reappears is removed from the leftovers, so it is not
                    // added a second time below.
                    if (item.logged == true) {
                        purged?.remove(item)
                    }
                    item.program = corePrograms;
                } else {
                    item = ProgramMapper.toProgramData(corePrograms)
                }
                result.add(item)
            }
            if (purged != null && !purged.isEmpty()) {
                // The remaining loaded rows are put ahead of the merged programs.
                result.addAll(0, purged)
            }
        } else {
            result.addAll(ProgramMapper.toProgramDataList(programslist))
        }
        insertAll(result)
    }

    abstract fun insertProgram(program: Program, idSlug: String)
    abstract fun getPrograms(): List<ProgramData>
    abstract fun flowPrograms(refresh: Boolean): Single<List<ProgramData>>
    abstract fun loadPrograms(refresh: Boolean): List<ProgramData>?

    abstract fun markRemoved(identifier: String)

    abstract fun removeProgram(identifier: String)

    abstract fun observePrograms(): LiveData<List<ProgramData>>

    abstract fun findProgram(id: String?): ProgramData?

    abstract fun observeProgram(): LiveData<ProgramData>
    abstract fun flowAllPrograms(): Single<List<ProgramData>>
    abstract fun clearStale()
    abstract fun setLogged(id:String, logged: Boolean)
}
