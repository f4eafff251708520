/*
 * Implements IMessageService with an empty class that adds no members.
 */
package com.fenvoro.im.http.repository

import com.fenvoro.im.http.service.IMessageService

class MessageServiceImpl : IMessageService
