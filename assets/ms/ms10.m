Boss of chapter IV
1 3 1
Defeat the boss of chapter IV 1 time
Boss of chapter IV
3 5 1
Defeat the boss of chapter IV 3 times
Boss of chapter IV
5 8 1
Defeat the boss of chapter IV 5 times
