/*
 * Holds the notification list as a Resource in live data and fills it from the repository on
 * request. Each loadNotifications call launches a coroutine in viewModelScope. Success posts the
 * repository's list, while any exception goes to the handler and is posted as an error carrying
 * its localized message.
 */
package com.belrifen.settings.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.belrifen.core.base.baseFragment.BaseViewModel
import com.belrifen.domain.models.AppNotification
import d4.NotificationsRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import q3.Resource

class NotificationViewModel(
    private val notificationsRepository: NotificationsRepository
) : BaseViewModel() {

    private val notificationsLiveData = MutableLiveData<Resource<List<AppNotification>>>()
    val notifications: LiveData<Resource<List<AppNotification>>> = notificationsLiveData

    // Loads the notifications, reporting failures through the same live data.
    fun loadNotifications() {
        // Calls are not de-duplicated: each one launches another coroutine, and whichever posts
        // last is what observers see.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            notificationsLiveData.postValue(Resource.error(throwable.localizedMessage))
        }) {
            notificationsLiveData.postValue(Resource.success(notificationsRepository.getNotifications()))
        }
    }
}
