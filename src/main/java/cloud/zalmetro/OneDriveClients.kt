package cloud.zalmetro

import app.cloud2.CloudHosts
import graph.model.GraphApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services for Microsoft Graph (graphApi) and the Microsoft sign-in token endpoint
 * (authApi); both go to CloudHosts.baseUrl().
 */
object OneDriveClients {
    val graphApi: GraphApi by lazy { build() }

    val authApi: GraphApi by lazy { build() }

    private fun build(): GraphApi = Retrofit.Builder()
        .baseUrl(CloudHosts.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(GraphApi::class.java)
}
