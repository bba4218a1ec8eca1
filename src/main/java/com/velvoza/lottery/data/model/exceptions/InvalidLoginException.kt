/*
 * Extends Throwable directly, not Exception, and carries no message or cause.
 */
package com.velvoza.lottery.data.model.exceptions

class InvalidLoginException : Throwable()
