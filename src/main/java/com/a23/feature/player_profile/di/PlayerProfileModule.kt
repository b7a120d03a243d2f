/*
 * Registers the player profile feature's dependencies with Koin. Repositories and use cases are
 * factories, so a new instance is built at each injection. The DataStore, StringDataStore and
 * loggers are singletons shared by all consumers. The ViewModel takes a config and callbacks at
 * creation time, and the config's dynamic strings version is passed on to the use case.
 */
package com.a23.feature.player_profile.di

import androidx.datastore.core.DataStore
import com.a23.network.api.PlayerProfileDynamicStringApiService
import com.a23.network.api.UserProfileApiService
import com.a23.player_profile.data.datastore.UIStringsProto
import com.a23.feature.player_profile.data.datastore.StringDataStore
import com.a23.feature.player_profile.data.datastore.uiStringsDataStore
import com.a23.feature.player_profile.data.logger.ApiResponseLogger
import com.a23.feature.player_profile.data.logger.EventLogger
import com.a23.feature.player_profile.data.logger.MLTLoggerService
import com.a23.feature.player_profile.data.repository.PlayerProfileRepositoryImpl
import com.a23.feature.player_profile.data.repository.PlayerProfileStringsRepositoryImpl
import com.a23.feature.player_profile.domain.model.PlayerProfileConfig
import com.a23.feature.player_profile.domain.repository.DynamicStringsRepository
import com.a23.feature.player_profile.domain.repository.UserProfileRepository
import com.a23.feature.player_profile.domain.usecase.GetDynamicStringsUseCase
import com.a23.feature.player_profile.domain.usecase.GetUserProfilesUseCase
import com.a23.feature.player_profile.presentation.PlayerProfileCallbacks
import com.a23.feature.player_profile.presentation.viewmodel.PlayerProfileViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

@Suppress("SpellCheckingInspection", "PropertyName")
val module = module {
    // 1. User Profile API
    factory<UserProfileRepository> {
        // The API service is not created here; it is looked up in the Koin graph when this factory
        // runs.
        PlayerProfileRepositoryImpl(get<UserProfileApiService>())
    }

    // 2. UC for user profile APIs
    factory { GetUserProfilesUseCase(get()) }

    // 3. Dynamic String Api
    factory<DynamicStringsRepository> {
        // The repository receives the same single StringDataStore that the ViewModel receives, so
        // both read and write one shared store.
        PlayerProfileStringsRepositoryImpl(get<PlayerProfileDynamicStringApiService>(), get<StringDataStore>())
    }

    // 4. UC for dynamic string
    factory { (version: Int) ->
        GetDynamicStringsUseCase(get(), version)
    }

    // 5. Key-Value DB for dynamic string
    single<DataStore<UIStringsProto>> {
        // This is a single because DataStore allows only one active instance per file; a factory
        // would create competing instances.
        androidContext().uiStringsDataStore
    }
    single {
        StringDataStore(get<DataStore<UIStringsProto>>())
    }

    // 6. Loggers
    single<EventLogger> { MLTLoggerService() }
    // Wraps the single EventLogger, so every API response log goes through one MLTLoggerService.
    single { ApiResponseLogger(get<EventLogger>()) }

    // 7. ViewModel
    viewModel { (config: PlayerProfileConfig, callbacks: PlayerProfileCallbacks) ->
        PlayerProfileViewModel(
            getUserProfilesUseCase = get<GetUserProfilesUseCase>(),
            getDynamicStringsUseCase = get<GetDynamicStringsUseCase> {
                // Passed positionally to the use case factory, which reads it as version; for
                // example, a config version of 3 gives a use case built with 3.
                parametersOf(config.dynamicStringsVersion)
            },
            stringDataStore = get(),
            playerProfileLogger = get<ApiResponseLogger>(),
            config = config,
            playerProfileCallbacks = callbacks
        )
    }
}
