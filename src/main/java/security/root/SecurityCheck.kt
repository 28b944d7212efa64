package security.root

/**
 * Marker interface for device security checks.
 */
interface SecurityCheck
