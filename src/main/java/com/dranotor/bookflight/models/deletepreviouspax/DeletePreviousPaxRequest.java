/*
 * Names the phone-book entry to delete; Gson sends its key as phoneBookId, spelled as the field.
 */
package com.dranotor.bookflight.models.deletepreviouspax;

public class DeletePreviousPaxRequest {

    public String phoneBookId;

}
