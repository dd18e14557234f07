/*
 * Publishes true while at least one Wi-Fi or cellular network has passed a real TCP connect probe,
 * and false otherwise. onActive posts false at once when no network reports internet capability,
 * then registers a callback. For each available network the callback runs DoesNetworkHaveInternet
 * off the main thread and adds the network to validNetworks or drops it. onLost removes networks,
 * and the value is always recomputed as whether that set is non-empty. onInactive unregisters the
 * callback, so updates arrive only while observers are active.
 */
package com.ralratec.messmanager.app.Helper.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import java.io.IOException
import java.net.InetSocketAddress
import java.util.Collections
import javax.net.SocketFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InternetLiveData(context: Context) : LiveData<Boolean>() {
    
    private val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * A new callback is assigned on every onActive, and onInactive unregisters that latest one.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    
    
    /**
     * Written from the connectivity callback thread, IO coroutines and the main thread, hence the
     * synchronized wrapper.
     */
    private val validNetworks:MutableSet<Network> = Collections.synchronizedSet(HashSet<Network>());
    
    private fun checkValidNetworks(){
        // postValue works from any thread. With Wi-Fi and cellular both valid, losing Wi-Fi leaves
        // a size of 1, so the value stays true.
        postValue(validNetworks.size > 0)
    }
    
    
    
    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
        
        override fun onAvailable(network: Network) {
            val networkCapabilities = cm.getNetworkCapabilities(network)
            // Null capabilities give null, not true, so such a network is ignored rather than
            // counted as offline.
            val hasInternetCapability = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if(hasInternetCapability == true){
               
                // Check if this network actually has internet
                CoroutineScope(Dispatchers.IO).launch {
        
                    
                    
                    // The network's own socket factory sends the probe over that network instead
                    // of the default route.
                    val hasInternet = DoesNetworkHaveInternet.execute(network.socketFactory)
                    
                    if(hasInternet){
                        withContext(Dispatchers.Main) {
                            validNetworks.add(network);
                            checkValidNetworks()
                            
                        }
                    }else{
                        // Removal runs on the IO thread directly, so a failed re-probe also drops
                        // a network that passed earlier.
                        validNetworks.remove(network);
                        checkValidNetworks()
                        
                    }
                    
                  
                }
            }
           
        }
    
        override fun onLost(network: Network) {
            validNetworks.remove(network);
            checkValidNetworks()
            
            
        }
        
    }
    
    /**
     * ***************************************************************************************************
     * if it is active(have obvserver) start listener
     * ***************************************************************************************************
     */
    override fun onActive() {
        // Asks for networks with internet capability on either Wi-Fi or cellular; several
        // transport types match any of them.
        networkCallback = createNetworkCallback()
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        
        var hasInternet = false
        // ConnectivityManager.activeNetwork exists only from API 23, so older devices scan all
        // networks for one with internet capability.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
    
            val internetNetwork = cm.allNetworks.find { cm.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true }
            hasInternet = cm.getNetworkCapabilities(internetNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } else {
    
            hasInternet =  cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
        
        
        // this call is added to report false if no internet is present
        if(hasInternet == false){
            // Only false is posted here; true waits for a network's probe to pass in the callback.
            postValue(false)
        }
    
        
        
        // Registration also reports networks already connected, which starts their probes without
        // waiting for a change.
        cm.registerNetworkCallback(networkRequest, networkCallback)
    }
    /**
     * ***************************************************************************************************
     * for deactive it only works only we have no observer
     * ***************************************************************************************************
     */
    override fun onInactive() {
        cm.unregisterNetworkCallback(networkCallback)
    }
    
    
    object DoesNetworkHaveInternet {

        // The probe address is one setting, read here only: the system properties
        // messmanager.probe.host / messmanager.probe.port (default: port 53 of a public DNS server).
        private val probeHost: String = System.getProperty("messmanager.probe.host", "8.8.8.8")
        /**
         * A non-numeric property makes toInt throw while the object is first initialised.
         */
        private val probePort: Int = System.getProperty("messmanager.probe.port", "53").toInt()


         fun execute(socketFactory: SocketFactory): Boolean {
            
            // Make sure to execute this on a background thread.
            return try {
                // The socket starts unconnected; a null from the factory is turned into the
                // IOException path.
                val socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
                
                // A TCP connect to the probe address; any IOException, including the 1500 ms
                // timeout, counts as no internet.
                try {
                    socket.connect(InetSocketAddress(probeHost, probePort), 1500)
                } finally {
                    socket.close()
                }
                // Reached only when connect returned within the timeout; close errors also fall
                // through to false.
                true
            } catch (e: IOException) {
                false
            }
        }
    }
    
}
