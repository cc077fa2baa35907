Hunter
50 100 0
Kill 50 enemies
Hunter
200 200 0
Kill 200 enemies
Hunter
500 400 0
Kill 500 enemies
Hunter
1000 800 0
Kill 1000 enemies
Hunter
3000 1500 0
Kill 3000 enemies
