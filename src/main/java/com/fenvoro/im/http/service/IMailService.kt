package com.fenvoro.im.http.service

/**
 * Contacts (通讯录) service; the contact list itself comes from the IM SDK, so it declares no members.
 */
interface IMailService
