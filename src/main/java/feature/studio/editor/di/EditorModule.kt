/*
 * Registers the upload studio's view models with Koin, and each get() is resolved by type from
 * other modules. The viewModel entries are kept per ViewModelStore owner, while the factory entry
 * builds a new instance on every request.
 */
package feature.studio.editor.di

import androidx.lifecycle.SavedStateHandle
import app.studio.upload.UploadNewViewModel
import app.studio.upload.editor.listeners.UploadEditorViewModel
import app.studio.upload.manager.UploadManagerViewModel
import app.studio.uploadnew.game.GameSettingViewModel
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_movie.UploadMovieServiceViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import upload.category.UploadCategoryViewModel
import upload.detail.UploadDetailViewModel

/**
 * The upload studio's screens: the manager of uploaded movies, the movie editor (which keeps its
 * state in the SavedStateHandle it is created with) and the pages of a new upload.
 */
val editorModule: Module = module {
    viewModel { UploadManagerViewModel(get(), get(), get()) }
    viewModel { params ->
        UploadEditorViewModel(params.get<SavedStateHandle>(), get(), get(), get(), get(), get(), get(), get())
    }
    // androidContext() needs the Android context given when Koin was started.
    viewModel { UploadNewViewModel(androidContext(), get(), get(), get()) }
    // the upload of a new movie's video, started by the new-upload screen and outliving it
    factory { UploadMovieServiceViewModel(androidContext().contentResolver, get()) }
    viewModel { GameSettingViewModel(get()) }
    viewModel { UploadDetailViewModel() }
    viewModel { UploadCategoryViewModel(get()) }
}
