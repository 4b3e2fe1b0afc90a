/*
 * Koin module that registers singletons for S3ClientFactory and FileStorage by invoking each
 * factory lambda with the current scope and parameters.
 */
package app.upload.s3.di

import app.upload.s3.S3ClientFactory
import app.data.storage.FileStorage
import org.koin.core.module.Module
import org.koin.dsl.module

object StorageModule {
    val module: Module = module {
        single<S3ClientFactory> { StorageFactory.definition(this, it) }
        single<FileStorage> { UploaderFactory.definition(this, it) }
    }
}
