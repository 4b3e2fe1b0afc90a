/*
 * Uploads get their S3 client through this interface, so the way a client is built can be
 * replaced.
 */
package app.upload.s3

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3

/**
 * Builds the S3 client for one upload, from that upload's session credentials.
 */
interface S3ClientFactory {
    fun createClient(credentials: AWSCredentials, region: Region): AmazonS3
}
