/*
 * Holds the selected program and the cached list of the user's programs in LiveData, and answers
 * theme, feature-flag and deep-link lookup questions from them. Lists arrive through
 * observePrograms into onProgramsLoaded, and the selected program through observeProgram into
 * onProgramChanged. Most getters read the selected program and fall back to an empty string,
 * false, true or a constant when none is selected. URI lookups match the cached list by id, slug,
 * custom domain or org slug. After lists load and after logoutProgram, the login state is copied
 * to AppState.
 */
package app.cache2

import android.annotation.SuppressLint
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.login.inject.DeepLinkUtil
import app.prefs.AppState
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgramStore @Inject constructor() : Clearable {
    /**
     * The program setter writes here, so LiveData's rule applies: it must be called on the main
     * thread.
     */
    val programLiveData = MutableLiveData<Program>()
    private val programsLiveData = MutableLiveData<List<ProgramData>>()
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Emits true from onProgramChanged only when the program being selected has a different
     * identifier from the current one.
     */
    val loginSignal: io.reactivex.rxjava3.subjects.PublishSubject<Boolean> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /**
     * Starts false and becomes true on the first non-null list in onProgramsLoaded. Nothing here
     * sets it back to false.
     */
    val hasLoggedIn = MutableLiveData(false)

    /**
     * Overrides set through setPrimaryColorCache and setSecondaryColorCache. They are cleared
     * whenever a non-null program is assigned, so each override lasts only while one program stays
     * selected.
     */
    private var primaryColorCache: String? = null
    private var secondaryColorCache: String? = null

    var program: Program?
        get() = programLiveData.value
        @SuppressLint("CheckResult")
        set(program) {
            programLiveData.value = program
            // Assigning null keeps the colour overrides.
            if (program != null) {
                primaryColorCache = null
                secondaryColorCache = null
            }
        }

    val programValue: LiveData<Program>
        get() = programLiveData

    val programIdentifier: String
        get() = program?.identifier ?: ""

    val programName: String
        get() = programValue.value?.name ?: ""

    val primaryColor: String?
        get() = programValue.value?.theme?.primaryColor

    val secondaryColor: String?
        get() = programValue.value?.theme?.secondaryColor

    /**
     * Example: with the override "#FF0000" and the program primary "#0000FF", this returns
     * "#FF0000". After a new program is assigned the override is cleared, and it returns
     * "#0000FF".
     */
    val resolvePrimaryColor: String?
        get() = primaryColorCache ?: primaryColor

    val resolveSecondaryColor: String?
        get() = secondaryColorCache ?: secondaryColor

    val themeColor: String?
        get() = programValue.value?.theme?.themeColor

    /** Theme colours LandingAssets reads: text and divider follow the primary and secondary colours, accent the theme colour. */
    val textColorValue: String?
        get() = resolvePrimaryColor

    val dividerColorValue: String?
        get() = resolveSecondaryColor

    val accentColorValue: String?
        get() = themeColor

    val rootUrl: String
        get() = program?.rootUrl ?: ""

    val rootUrlFallback: String
        get() = program?.rootUrl ?: ""

    /**
     * This fixed byte limit applies only when no program is selected.
     */
    val maxVideoUploadSizeInBytes: Long
        get() = program?.maxVideoUploadSizeInBytes ?: 314572800L

    val defaultSolsaRelId: String
        get() = program?.defaultSolsaRelId ?: ""

    val brandIdString: String
        get() = program?.brandId?.toString() ?: ""

    val brandName: String
        get() = program?.brandName ?: ""

    val emailPreferenceUrl: String?
        get() = program?.emailPreferenceUrl

    fun matchesUri(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }

        val intentProgramId = uri.getQueryParameter("program")
        var intentProgramSlug = uri.getQueryParameter("program_slug")

        val isPushNotification = uri.scheme.equals("sc")
        if (isPushNotification) {
            if (intentProgramId.isNullOrBlank()) {
                return true
            }

            if (intentProgramId.equals(program?.id)) {
                return true
            }
        }

        if (intentProgramSlug.isNullOrBlank()) {
            intentProgramSlug = DeepLinkUtil.getProgramSlug(uri)
        }

        // A custom-domain match counts even when the slugs differ. The result is false when no
        // list has loaded yet.
        return programsLiveData.value?.any { intentProgramSlug.equals(it.slug) || DeepLinkUtil.isCustomDomainUri(it.program, uri) }
                ?: false
    }

    /** The programs the user is signed in to. */
    val programs: List<Program>?
        get() = getLoggedInPrograms()

    /** True when the program with this identifier is among the cached programs. */
    fun hasPrograms(programIdentifier: String?): Boolean =
        programsLiveData.value?.any { it.program.identifier == programIdentifier } ?: false

    /** True when the user is signed in to more than one program. */
    fun hasMultipleMemberships(): Boolean = (programs?.size ?: 0) > 1

    /**
     * False both when no list has loaded and when every entry is logged out.
     */
    val hasLoggedInProgram: Boolean
        get() = programsLiveData.value?.any { it.logged } ?: false

    /**
     * A null or blank id returns false without scanning the list. Only entries flagged logged can
     * match.
     */
    fun isLoggedInProgramId(programId: String?): Boolean {
        if (programId.isNullOrBlank()) {
            return false
        }

        return programsLiveData.value?.any { it.logged && it.id == programId } ?: false
    }

    /**
     * Compares against each entry's combined idSlug, not against the id or slug alone.
     */
    fun isLoggedInProgramIdSlug(programIdSlug: String?): Boolean {
        if (programIdSlug.isNullOrBlank()) {
            return false
        }

        return programsLiveData.value?.any { it.logged && it.idSlug == programIdSlug } ?: false
    }

    val isProfileEditNameEnabled: Boolean
        get() = program?.isProfileEditNameEnabled ?: false

    fun isCommentingOnDefault(): Boolean {
        return program?.isCommentingOnDefault ?: false
    }

    val isResourcesEnabled: Boolean
        get() = program?.isResourcesEnabled ?: false

    val isContentTranslationEnabled: Boolean
        get() = program?.isContentTranslationEnabled ?: false

    /**
     * Each call adds a separate observer bound to the process lifecycle. Values are delivered only
     * while the app is at least started, and the observer stays registered.
     */
    fun observePrograms(programsListLiveData: LiveData<List<ProgramData>>) {
        programsListLiveData.observe(ProcessLifecycleOwner.get()) { list ->
            this@ProgramStore.onProgramsLoaded(list)
        }
    }

    fun observeProgram(programLiveData: LiveData<Program>) {
        programLiveData.observe(ProcessLifecycleOwner.get()) { program ->
            this@ProgramStore.onProgramChanged(program)
        }
    }

    fun onAttach() {
    }

    /**
     * Keeps the cached order. Returns null when no list has loaded and an empty list when no entry
     * is logged in.
     */
    fun getLoggedInPrograms(): List<Program>? {
        return programsLiveData.value?.filter { it.logged }?.map { it.program }
    }

    fun getLoggedInProgramIds(): List<String>? {
        return getLoggedInPrograms()?.map { it.id }
    }

    /** True when the program is the selected one, or none is selected yet: it is saved as logged in, with its login assets. */
    fun refreshProgram(programIdentifier: String?): Boolean =
        program == null || program?.identifier == programIdentifier

    /**
     * Acts only on the selected program. If both the argument and the selection are null, the
     * steps below still run and AppState is recomputed.
     */
    fun logoutProgram(programIdentifier: String?) {
        if (!programIdentifier.equals(program?.identifier)) {
            return
        }

        // The flag is changed in place on the cached entry, so observers of programsLiveData are
        // not notified. An entry with a null identifier never matches.
        programsLiveData.value?.firstOrNull { it.program.identifier?.contentEquals(programIdentifier) ?: false }?.apply {
            logged = false
        }
        // Clearing the selection keeps the colour overrides, because the setter clears them only
        // for a non-null program.
        program = null

        AppState.isProgramLoggedIn = hasLoggedInProgram
    }

    /**
     * Returns a copy, or an empty set when no program is selected.
     */
    val hiddenProfileFields: Set<String>
        get() = program?.hiddenProfileFields?.toSet() ?: LinkedHashSet()

    /**
     * Defaults to true with no program, unlike most flags here.
     */
    val isMobileContentSubmissionAllowed: Boolean
        get() = program?.allowMobileContentSubmission ?: true

    fun setSecondaryColorCache(color: String?) {
        secondaryColorCache = color
    }

    fun setPrimaryColorCache(color: String?) {
        primaryColorCache = color
    }

    val isCommentingEnabled: Boolean
        get() = program?.isCommentingEnabled ?: false

    val programHeaderImageUrl: String
        get() {
            return programValue.value?.theme?.programHeaderImageUrl
                    ?: ""
        }

    /**
     * Only the held Rx subscriptions are cleared. The selected program, the list and the colour
     * overrides all remain.
     */
    override fun clear() {
        disposables.clear()
    }

    /**
     * Also defaults to true when no program is selected.
     */
    val isContentViewedEnabled: Boolean
        get() = program?.contentViewedEnabled ?: true

    val isContentSharingEnabled: Boolean
        get() = program?.isContentSharingEnabled ?: false


    val noteCardColors: List<String>
        get() = program?.noteCardColors ?: AppConstants.NOTE_CARD_DEFAULT_COLORS.toList()

    fun findProgramByIdentifier(programIdentifier: String?): Program? {
        return programsLiveData.value?.firstOrNull { programIdentifier.equals(it.program.identifier) }?.program
    }

    /**
     * Tries three lookups in order and returns the first hit, or null. Example: with program=12
     * and program_slug=news, step one looks for idSlug "12news". Step two looks for slug "news" or
     * a custom-domain match. Step three, run only when org_slug=org1 is present, looks for orgSlug
     * "org1" with id "12", then for rootPath "/org1/news".
     */
    fun findProgramByUri(uri: Uri?): Program? {
        if (uri == null) {
            return null
        }

        val intentProgramId = uri.getQueryParameter("program")
        var intentProgramSlug = uri.getQueryParameter("program_slug")
        if (intentProgramSlug.isNullOrBlank()) {
            intentProgramSlug = DeepLinkUtil.getProgramSlug(uri)
        }

        var programToLaunch: Program? = null

        if (!intentProgramId.isNullOrBlank() && !intentProgramSlug.isNullOrBlank()) {
            val idSlug = intentProgramId + intentProgramSlug
            // The id and slug are joined with no separator, matching how idSlug is compared here.
            programToLaunch = programsLiveData.value?.firstOrNull { idSlug.contentEquals(it.idSlug) }?.program
        }

        // ID slug did not find any program, find just by program slug
        if (programToLaunch == null) {
            programToLaunch = programsLiveData.value?.firstOrNull {
                it.slug.equals(intentProgramSlug) || DeepLinkUtil.isCustomDomainUri(it.program, uri)
            }?.program
        }

        // Okay no program still, search by org and program
        val toLaunch = programToLaunch
        if (toLaunch == null) {
            val orgSlug = uri.getQueryParameter("org_slug")
            // The org fallback needs both org_slug and the program id. Without the id it is
            // skipped, even when a slug is present.
            if (!orgSlug.isNullOrBlank() && !intentProgramId.isNullOrBlank()) {
                programToLaunch = programsLiveData.value?.firstOrNull { orgSlug.contentEquals(it.program.orgSlug) && it.id == intentProgramId }?.program

                if (programToLaunch == null && !intentProgramSlug.isNullOrBlank()) {
                    programToLaunch =
                            programsLiveData.value?.firstOrNull { ("/$orgSlug/$intentProgramSlug").contentEquals(it.program.rootPath) }?.program
                }
            }
        }

        return programToLaunch
    }

    /**
     * A null list is ignored, so the previous list and flags stay.
     */
    private fun onProgramsLoaded(programs: List<ProgramData>?) {
        if (programs == null) {
            return
        }
        programsLiveData.value = programs
        if (hasLoggedIn.value == false) {
            hasLoggedIn.value = true
        }
        // Recomputed from the entries' logged flags every time a list loads.
        AppState.isProgramLoggedIn = hasLoggedInProgram
    }


    /**
     * Null is ignored. Any non-null program, even the one already selected, is reassigned, and
     * that clears the colour overrides.
     */
    fun onProgramChanged(program: Program?) {
        if (program == null) {
            return
        }
        // The login signal fires when there was no program before or its identifier differs
        val isNewProgram = this@ProgramStore.program == null ||
                this@ProgramStore.program?.identifier.let { it != null && it != program.identifier }
        this@ProgramStore.program = program
        if (isNewProgram) {
            loginSignal.onNext(true)
        }
    }

    fun isGdprComplianceEnabled(): Boolean {
        return program?.gdprComplianceEnabled ?: false
    }

    fun isHideProgramNameOnLogin(): Boolean {
        return program?.hideProgramNameOnLogin ?: false
    }

    val horizonPictureUrl: String
        get() = program?.iconImageUrl ?: ""
    /**
     * Returns a new array, or an empty one when no program or no contacts are set.
     */
    val gdprContactList: Array<String>
        get() = program?.gdprContacts?.toTypedArray() ?: arrayOf()
}
