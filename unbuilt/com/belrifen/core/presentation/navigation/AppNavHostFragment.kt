package com.belrifen.core.presentation.navigation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment

class AppNavHostFragment : NavHostFragment() {
    private val cachedViews = mutableMapOf<Int, View>()

    companion object {
        const val ARG_START_DESTINATION: String = "app:startDestination"
        const val ARG_GRAPH_ID: String = "app:graphId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, and the elvis covers missing arguments, so 0 means
        // no value was given.
        val graphId = arguments?.getInt(ARG_GRAPH_ID) ?: 0
        val startDestId = arguments?.getInt(ARG_START_DESTINATION) ?: 0
        // Without a positive graph id, no graph is set here.
        if (graphId > 0) {
            // Create the navigation graph
            navController.setGraph(
                navController.navInflater.inflate(graphId).apply {
                    // If some arguments have been passed through
                    // set the starting destination accordingly
                    // else just set the default startDestId from the Navigation Graph.
                    if (startDestId > 0) {
                        setStartDestination(startDestId)
                    }
                },
                null
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view hierarchy, so they are dropped with it.
        cachedViews.clear()
    }
}
