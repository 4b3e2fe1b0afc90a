/*
 * Every call builds a new AmazonS3Client and caches nothing, so each client carries only the
 * credentials passed in.
 */
package app.upload.s3

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client

/**
 * Makes a plain AWS S3 client for the given credentials and region.
 */
class S3ClientFactoryImpl : S3ClientFactory {
    override fun createClient(credentials: AWSCredentials, region: Region): AmazonS3 =
        AmazonS3Client(credentials, region)
}
