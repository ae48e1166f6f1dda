/*
 * Builds short random codes and numbers. randomFinalQuick splits six places with randomQuick,
 * fills the first part with letters from randomQuick2 and the rest with digits from randomQuick1.
 */
package com.talvedor.sdk.utils;

import java.util.Random;

public class RandomUtils {

    /**
     * The loop runs once, so the result is one character; Math.random()*26 only reaches the first
     * 26 characters of model, the digits and letters up to p.
     */
    public static String randomLogin(){
        String randomcode = "";
        String model = "0123456789abcdefghigklmnopqrstuvwxyz";
        char[]m = model.toCharArray();
        for(int j = 0 ; j < 1 ; j ++){
            char c = m[(int)(Math.random() * 26)];
            randomcode = randomcode + c;
        }
        return randomcode;
    }

    // 六位：若干字母在前，其余为数字
    public static String randomFinalQuick(){
        // randomQuick gives 1 to 5, so there is always at least one letter and one digit; for 3
        // the result could be "kpa" plus "472".
        int length = randomQuick();
        String s = randomQuick2(length);
        String s1 = randomQuick1(6-length);
        return s+s1;
    }
    private static int randomQuick(){
        // Math.random() lies in [0,1), so times 5 plus 1 truncates to 1..5.
        return (int)(Math.random()*5+1);
    }
    private static String randomQuick1(int i){
        String randomcode = "";
        String model = "23456789";
        char[]m = model.toCharArray();
        for(int j = 0 ; j < i ; j ++){
            char c = m[(int)(Math.random() * 8)];
            randomcode = randomcode + c;
        }
        return randomcode;
    }
    private static String randomQuick2(int i){
        String randomcode = "";
        String model = "abcdefghjkmnpqrstwvuxyz";
        char[]m = model.toCharArray();
        for(int j = 0 ; j < i ; j ++){
            char c = m[(int)(Math.random() * 23)];
            randomcode = randomcode + c;
        }
        return randomcode;
    }

    /**
     * Makes a new Random on each call; nextInt gives 0..max-1 and throws IllegalArgumentException
     * when max is not positive.
     */
    public static int randomInt(int max){
        Random random = new Random();
        return random.nextInt(max);
    }
}
