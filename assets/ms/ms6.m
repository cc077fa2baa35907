Endless
1 100 0
Play endless mode 1 time
Endless
5 300 0
Play endless mode 5 times
Endless
10 600 0
Play endless mode 10 times
