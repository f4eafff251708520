/*
 * Declares an interface with no members, so implementing it requires no code.
 */
package com.fenvoro.im.http.service

interface IMessageService
