/*
 * Holds AWS-style credential strings plus an upload bucket and path; all five fields are nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v3.model

data class CognitoResponse(
    val access_key_id: String?,
    val secret_access_key: String?,
    val session_token: String?,
    val upload_bucket: String?,
    val upload_path: String?
)
