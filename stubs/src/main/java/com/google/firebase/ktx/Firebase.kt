// Stand-in for Firebase's Kotlin entry object (not served): the receiver of the service extensions.
package com.google.firebase.ktx

object Firebase
