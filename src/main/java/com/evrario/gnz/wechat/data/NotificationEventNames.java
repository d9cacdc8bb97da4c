/*
 * Empty class: it declares no fields, methods or constants.
 */
package com.evrario.gnz.wechat.data;

public class NotificationEventNames
{
}
