/*
 * Groups four mutable strings: email, password, stage and endpoint.
 */
package com.weldatra.advodroid.events

class SubmissionEvent(
    var email: String,
    var password: String,
    var stage: String,
    var endPoint: String)
