/*
 * Maps role strings to roles, with UNKNOWN as the fallback, and splits roles into admin and
 * non-admin groups.
 */
package model

enum class UserRole(var value: String) {
    UNKNOWN("unknown"),
    MEMBER("member"),
    ANALYST("analyst"),
    CHANNEL_CONTRIBUTOR("channel_contributor"),
    PUBLISHER("publisher"),
    PROGRAM_ADMIN("program_admin"),
    ADMINISTRATOR("administrator"),
    SUPERADMIN("super_admin");



    companion object {

        // Case-insensitive lookup; unmatched values map to UNKNOWN.
        fun fromValue(value: String?): UserRole {
            // For example, "Super_Admin" matches SUPERADMIN, while null or "superadmin" falls
            // through to UNKNOWN.
            for (type in values()) {
                if (type.value.equals(value, ignoreCase = true)) {
                    return type
                }
            }
            return UNKNOWN
        }

        /**
         * Returns false only for SUPERADMIN, ADMINISTRATOR, PROGRAM_ADMIN and PUBLISHER; every
         * other role, UNKNOWN included, gives true.
         */
        fun isNonAdmin(userRoleConfigurationType: UserRole): Boolean =
            when (userRoleConfigurationType) {
                SUPERADMIN, ADMINISTRATOR, PROGRAM_ADMIN, PUBLISHER -> false
                else -> true
            }
    }
}
