/*
 * Holds a single checkInCode. Neither the constructor nor the setter checks it, so a null or empty
 * code passes straight into the JSON.
 */
package com.rallevel.faceteach.app.teacher.sign.insign;

/**
 * The payload of a sign-in QR code: the teacher's screen serialises it to JSON, and the student's
 * scanner parses it back and signs in with checkInCode.
 */
public class QrCode {
    private String checkInCode;

    public QrCode(String checkInCode) {
        this.checkInCode = checkInCode;
    }

    public String getCheckInCode() {
        return checkInCode;
    }

    public void setCheckInCode(String checkInCode) {
        this.checkInCode = checkInCode;
    }
}
