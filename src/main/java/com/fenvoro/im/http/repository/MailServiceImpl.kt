/*
 * Empty implementation of the member-less contacts service interface.
 */
package com.fenvoro.im.http.repository

import com.fenvoro.im.http.service.IMailService

class MailServiceImpl : IMailService
