/*
 * Koin definition lambda that returns a new S3ClientFactoryImpl and ignores the scope and any
 * definition parameters.
 */
package app.upload.s3.di

import app.upload.s3.S3ClientFactory
import app.upload.s3.S3ClientFactoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StorageFactory {
    val definition: Scope.(DefinitionParameters) -> S3ClientFactory = {
        S3ClientFactoryImpl()
    }
}
