/*
 * Builds the Koin module of the cricket-score feature: one Retrofit API with request logging, one
 * repository over it, new use cases on each request, and the view model that takes them.
 */
package com.a23.feature.cric_score.di

import com.a23.feature.cric_score.data.api.CricketApi
import com.a23.feature.cric_score.data.api.CustomLoggingInterceptor
import com.a23.feature.cric_score.data.repository.CricketRepositoryImpl
import com.a23.feature.cric_score.domain.repository.CricketRepository
import com.a23.feature.cric_score.domain.usecase.GetCricketDataUseCase
import com.a23.feature.cric_score.domain.usecase.ObserveCricketDataUseCase
import com.a23.feature.cric_score.domain.usecase.RefreshCricketDataUseCase
import com.a23.feature.cric_score.presentation.viewmodel.CricketScoreViewModel
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CricScoreModule {

    /**
     * Base URL of the score feed; CricketApi.fetchMatches asks for this URL itself. Read when the
     * API is first taken from Koin.
     */
    var cricketScoreBaseUrl: String = "https://scores.cardgames.example/cricket/live/"

    fun getModule(): Module = module {
        // Built once, on first request; every call of the API passes through
        // CustomLoggingInterceptor, and Gson converts the bodies.
        single<CricketApi> {
            Retrofit.Builder()
                .baseUrl(cricketScoreBaseUrl)
                .client(OkHttpClient.Builder().addInterceptor(CustomLoggingInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CricketApi::class.java)
        }
        // One repository, so every widget shares the same polling state.
        single<CricketRepository> { CricketRepositoryImpl(get()) }
        // Each injection gets a new use case, but all of them wrap the single repository.
        factory { GetCricketDataUseCase(get()) }
        factory { ObserveCricketDataUseCase(get()) }
        factory { RefreshCricketDataUseCase(get()) }
        // Koin fills the three parameters by their types, with the three use cases above.
        viewModel { CricketScoreViewModel(get(), get(), get()) }
    }
}
