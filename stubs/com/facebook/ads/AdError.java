// Stand-in for the Audience Network's AdError: handed to onError (the stand-in's ads never fail).
package com.facebook.ads;

public class AdError {
}
