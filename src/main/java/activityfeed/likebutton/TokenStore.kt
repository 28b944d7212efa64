package activityfeed.likebutton

/**
 * Interface for managing authentication tokens.
 */
interface TokenStore {
    /**
     * Get the current access token.
     */
    fun getAccessToken(): String

    /**
     * Set the access token.
     *
     * @param token The access token to store
     */
    fun setAccessToken(token: String)

    /**
     * Get the current refresh token.
     */
    fun getRefreshToken(): String

    /**
     * Set the refresh token.
     *
     * @param token The refresh token to store
     */
    fun setRefreshToken(token: String)
}
