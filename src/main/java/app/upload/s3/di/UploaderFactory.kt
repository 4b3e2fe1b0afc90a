/*
 * Koin definition that builds FileStorageImpl with the S3ClientFactory resolved from the scope,
 * leaving the region at its default.
 */
package app.upload.s3.di

import app.upload.s3.FileStorageImpl
import app.upload.s3.S3ClientFactory
import app.data.storage.FileStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UploaderFactory {
    val definition: Scope.(DefinitionParameters) -> FileStorage = {
        FileStorageImpl(amazonS3ClientBuilder = get<S3ClientFactory>())
    }
}
